/*
 * Builds one email from chained setter calls and sends it through JavaMail in a single blocking
 * call. Each setter stores a value on this instance and returns it, so the calls can be chained in
 * any order before `sendNow`. `sendNow` first calls `verifyBeforeSendDirect`, which throws on
 * missing settings and also fills in empty recipient lists and a default body type. It then builds
 * a per-send `Session` and a `MimeMessage`, and connects the transport. If any attachments were
 * added, the message becomes a multipart one.
 */
package com.melridex.common.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.util.ByteArrayDataSource;

public class EmailHelper {
    private static JMangoLogger logger = JMangoLogger.withClass(EmailHelper.class);

    public static final String DefaultEmailBodyContentType = "text/html; charset=UTF-8";
    public static final String DefaultAttachmentType = "application/pdf";

    private EmailObject emailObject;

    public static EmailHelper newInstance() {
        return new EmailHelper();
    }

    //region Fields

    String hostName;
    /**
     * Stays 0 unless `withPort` is called, and is passed on as the `mail.smtp.port` value.
     */
    int port;
    String fromEmail;
    String fromAlias;
    String mailServerUserName;
    String mailServerPassword;
    String transportProtocol;
    /**
     * All three flags default to false, so authentication, STARTTLS and SSL are off unless enabled
     * explicitly.
     */
    boolean smtpAuthEnabled;
    boolean startTlsEnabled;
    boolean sslEnabled;

    String emailSubject;
    String emailBody;
    String emailBodyContentType;

    List<String> toAddresses;
    List<String> ccAddresses;
    List<String> bccAddresses;

    /**
     * Maps a file name to the raw bytes of that attachment, and `sendNow` sends every entry as
     * `application/pdf`.
     */
    HashMap<String, byte[]> attachments;
    //endregion

    //region Builder Methods

    public EmailHelper with(EmailObject emailObject) {
        this.emailObject = emailObject;
        return this;
    }

    public EmailHelper withHost(String hostName) {
        this.hostName = hostName;
        return this;
    }

    public EmailHelper withPort(int port) {
        this.port = port;
        return this;
    }

    public EmailHelper fromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
        return this;
    }

    public EmailHelper fromAlias(String fromAlias) {
        this.fromAlias = fromAlias;
        return this;
    }

    public EmailHelper withMailServerUserName(String userName) {
        this.mailServerUserName = userName;
        return this;
    }

    public EmailHelper withMailServerPassword(String password) {
        this.mailServerPassword = password;
        return this;
    }

    public EmailHelper withTransportProtocol(String protocol) {
        this.transportProtocol = protocol;
        return this;
    }

    public EmailHelper enableSmtpAuth(boolean enabled) {
        this.smtpAuthEnabled = enabled;
        return this;
    }

    public EmailHelper enableStartTls(boolean enabled) {
        this.startTlsEnabled = enabled;
        return this;
    }

    public EmailHelper enableSSL(boolean enabled) {
        this.sslEnabled = enabled;
        return this;
    }

    public EmailHelper to(List<String> toList) {
        this.toAddresses = toList;
        return this;
    }

    public EmailHelper to(String toListInString) {
        // A null or empty string leaves any earlier list in place, whereas the `List` overload
        // replaces it even with null.
        if (JMangoHelper.isNullOrEmpty(toListInString)) return this;

        toListInString = JMangoHelper.replaceAll(toListInString, ",", ";");
        this.toAddresses = JMangoHelper.split(toListInString, ";");
        return this;
    }

    public EmailHelper cc(List<String> ccList) {
        this.ccAddresses = ccList;
        return this;
    }

    public EmailHelper cc(String ccListInString) {
        if (JMangoHelper.isNullOrEmpty(ccListInString)) return this;

        ccListInString = JMangoHelper.replaceAll(ccListInString, ",", ";");
        this.ccAddresses = JMangoHelper.split(ccListInString, ";");
        return this;
    }

    public EmailHelper bcc(List<String> bccList) {
        this.bccAddresses = bccList;
        return this;
    }

    public EmailHelper bcc(String bccListInString) {
        if (JMangoHelper.isNullOrEmpty(bccListInString)) return this;

        bccListInString = JMangoHelper.replaceAll(bccListInString, ",", ";");
        this.bccAddresses = JMangoHelper.split(bccListInString, ";");
        return this;
    }

    public EmailHelper subject(String subject) {
        this.emailSubject = subject;
        return this;
    }

    public EmailHelper body(String body) {
        this.emailBody = body;
        return this;
    }

    public EmailHelper bodyContentType(String contentType) {
        this.emailBodyContentType = contentType;
        return this;
    }

    /**
     * With no attachments yet, the caller's map object itself is adopted, so later `addAttachment`
     * calls write into that same map.
     */
    public EmailHelper addAttachments(HashMap<String, byte[]> listOfAttachments) {
        if (this.attachments == null) {
            this.attachments = listOfAttachments;
            return this;
        }

        // Merges by name, and on a duplicate name the attachment already held keeps its data.
        listOfAttachments.forEach(this.attachments::putIfAbsent);
        return this;
    }

    public EmailHelper addAttachment(String attachmentName, byte[] data) {
        if (this.attachments == null) {
            this.attachments = new HashMap<>();
        }

        // A second attachment under an existing name is silently ignored.
        this.attachments.putIfAbsent(attachmentName, data);

        return this;
    }
    //endregion

    public boolean verifyBeforeSendDirect() throws Exception {
        if (JMangoHelper.isNullOrEmpty(hostName)) {
            throw new Exception("hostName = null");
        }

        // A user name and password are required only when SMTP auth is enabled.
        if (smtpAuthEnabled && JMangoHelper.isNullOrEmpty(mailServerUserName)) {
            throw new Exception("mailServerUserName = null");
        }

        if (smtpAuthEnabled && JMangoHelper.isNullOrEmpty(mailServerPassword)) {
            throw new Exception("mailServerPassword = null");
        }

        if (JMangoHelper.isNullOrEmpty(transportProtocol)) {
            throw (new Exception("transportProtocol = null"));
        }

        // Null lists are replaced by empty ones so the recipient loops in `sendNow` can iterate
        // without null checks.
        if (toAddresses == null) {
            toAddresses = new ArrayList<>();
        }

        if (ccAddresses == null) {
            ccAddresses = new ArrayList<>();
        }

        if (bccAddresses == null) {
            bccAddresses = new ArrayList<>();
        }

        // At least one address is needed across To, Cc and Bcc combined; e.g. only a single Bcc is
        // enough.
        if (toAddresses.size() == 0 && ccAddresses.size() == 0 && bccAddresses.size() == 0) {
            throw new Exception("to/cc/bcc doesn't have any address!");
        }

        if (JMangoHelper.isNullOrEmpty(emailBodyContentType)) {
            emailBodyContentType = EmailHelper.DefaultEmailBodyContentType;
        }

        return true;
    }

    public void sendNow() throws Exception {
        if (!verifyBeforeSendDirect()) return;

        // A copy per send, backed by the system properties: nothing is written JVM-wide.
        Properties props = new Properties(System.getProperties());

        // Credentials are added only when set, so a send without auth carries no user or password
        // properties.
        if (!JMangoHelper.isNullOrEmpty(mailServerUserName)) {
            props.put("mail.smtp.user", mailServerUserName);
        }

        if (!JMangoHelper.isNullOrEmpty(mailServerPassword)) {
            props.put("mail.smtp.password", mailServerPassword);
        }

        props.put("mail.smtp.host", hostName);
        props.put("mail.smtp.port", port);

        props.put("mail.smtp.auth", smtpAuthEnabled);
        props.put("mail.smtp.starttls.enable", startTlsEnabled);
        props.put("mail.smtp.ssl.enable", sslEnabled);

        // A new session with no authenticator is created for every send; credentials reach the
        // server through the explicit `connect` call below.
        Session session = Session.getInstance(props, null);

        MimeMessage message = new MimeMessage(session);
        // With no sender address, the From header is left unset, and the alias is used only
        // together with an address.
        if (!JMangoHelper.isNullOrEmpty(fromEmail)) {
            if (!JMangoHelper.isNullOrEmpty(fromAlias)) {
                message.setFrom(new InternetAddress(fromEmail, fromAlias));
            }
            else {
                message.setFrom(new InternetAddress(fromEmail));
            }
        }

        for (String to : toAddresses) {
            // Each address is parsed by `InternetAddress`, so a malformed one throws here, before
            // any connection is opened.
            message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
        }

        for (String cc : ccAddresses) {
            message.addRecipient(Message.RecipientType.CC, new InternetAddress(cc));
        }

        for (String bcc : bccAddresses) {
            message.addRecipient(Message.RecipientType.BCC, new InternetAddress(bcc));
        }

        // The subject is encoded as a UTF-8 Base64 encoded-word so non-ASCII text survives in the
        // header.
        message.setSubject(MimeUtility.encodeText(emailSubject, "UTF-8", "B"));
        // This simple body stays only when there are no attachments; otherwise it is replaced
        // below.
        message.setContent(emailBody, emailBodyContentType);

        // Any non-null map, even an empty one, switches the message to multipart; an empty map
        // gives a multipart holding only the text part.
        if (attachments != null) {
            MimeBodyPart textBodyPart = new MimeBodyPart();
            textBodyPart.setContent(emailBody, emailBodyContentType);

            MimeMultipart mimeMultipart = new MimeMultipart();

            for (Map.Entry<String, byte[]> attachment : attachments.entrySet()) {
                // The type is fixed to `application/pdf` whatever the file name says.
                DataSource dataSource = new ByteArrayDataSource(attachment.getValue(),
                    EmailHelper.DefaultAttachmentType);

                MimeBodyPart pdfBodyPart = new MimeBodyPart();

                pdfBodyPart.setDataHandler(new DataHandler(dataSource));
                pdfBodyPart.setFileName(attachment.getKey());

                mimeMultipart.addBodyPart(pdfBodyPart);
            }

            // The text part is added after all attachments, and the attachments follow `HashMap`
            // iteration order, which is unspecified.
            mimeMultipart.addBodyPart(textBodyPart);

            message.setContent(mimeMultipart);
        }

        Transport transport = session.getTransport(transportProtocol);
        try {
            // `close` in the `finally` block runs whether `connect` or `sendMessage` fails or
            // succeeds.
            transport.connect(hostName, mailServerUserName, mailServerPassword);
            // `getAllRecipients` gathers the To, Cc and Bcc addresses, so all three lists are
            // delivered in one call.
            transport.sendMessage(message, message.getAllRecipients());
        }
        finally {
            transport.close();
        }
    }
}
