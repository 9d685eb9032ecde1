/*
 * Tests EmailHelper by sending through a GreenMail server on free SMTP and SMTPS ports. helperFor
 * copies an EmailObject's host, port, sender, recipients, subject and body into a new helper, and
 * email builds one with two To addresses, one CC, one BCC and a non-ASCII subject. Mailboxes are
 * purged before each test, so every count of received messages starts from zero. Further tests
 * cover attachments, SMTP authentication, SSL and the checks made before sending.
 */
package com.melridex.common.components;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.util.Arrays;
import java.util.HashMap;

import javax.mail.AuthenticationFailedException;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EmailHelperTest {
    static GreenMail greenMail;

    @BeforeAll
    static void start() {
        // sendNow falls back on the system properties: a failing SSL handshake ends instead of hanging.
        System.setProperty("mail.smtp.timeout", "5000");
        // dynamicPort chooses free ports for both the plain and the SSL server.
        greenMail = new GreenMail(ServerSetup.dynamicPort(new ServerSetup[] {ServerSetupTest.SMTP, ServerSetupTest.SMTPS}));
        greenMail.start();
    }

    @AfterAll
    static void stop() {
        greenMail.stop();
    }

    @BeforeEach
    void purge() throws Exception {
        greenMail.purgeEmailFromAllMailboxes();
    }

    /**
     * Sets smtp as the protocol, since the checks reject a null transportProtocol.
     */
    static EmailHelper helperFor(EmailObject email) {
        return EmailHelper.newInstance()
                .withHost(email.getSmtpHost())
                .withPort(Integer.parseInt(email.getSmtpPort()))
                .withTransportProtocol("smtp")
                .fromEmail(email.getFromEmail())
                .fromAlias(email.getFromDisplayName())
                .to(email.getToEmail())
                .cc(email.getToCCList())
                .bcc(email.getBccList())
                .subject(email.getSubject())
                .body(email.getBody());
    }

    static EmailObject email(int port) {
        // The subject holds non-ASCII characters to check that the encoding survives delivery.
        EmailObject email = EmailObjectHelper.newInstance()
                .setSubject("Grüße – état")
                .setBody("<p>Hello</p>")
                .setFromEmail("sender@x.com")
                .setFromDisplayName("Sender Alias")
                .setToEmail("a@x.com,b@y.com")
                .setToCCList("c@x.com")
                .setBccList("d@x.com")
                .getEmail();
        // The host is the address GreenMail's SMTP server binds to; the caller chooses the plain
        // or the SSL port.
        email.setSmtpHost(greenMail.getSmtp().getBindTo());
        email.setSmtpPort(String.valueOf(port));
        return email;
    }

    @Test
    void sendReachesEveryRecipient() throws Exception {
        helperFor(email(greenMail.getSmtp().getPort())).sendNow();

        // Each of the four addresses, To, CC and BCC alike, gets exactly one message.
        for (String address : Arrays.asList("a@x.com", "b@y.com", "c@x.com", "d@x.com")) {
            assertEquals(1, greenMail.getManagers().getImapHostManager()
                    .getInbox(greenMail.getUserManager().getUserByEmail(address)).getMessageCount(), address);
        }
        for (MimeMessage received : greenMail.getReceivedMessages()) {
            assertEquals("Grüße – état", received.getSubject());
            assertTrue(received.getFrom()[0].toString().contains("Sender Alias"));
        }
        // Four deliveries in all, one per recipient.
        assertEquals(4, greenMail.getReceivedMessages().length);
    }

    @Test
    void attachmentComesFirstAndTextLastOnEverySend() throws Exception {
        // A short byte array sent as report.pdf and compared unchanged after delivery.
        byte[] pdf = {37, 80, 68, 70};
        HashMap<String, byte[]> attachments = new HashMap<>();
        attachments.put("report.pdf", pdf);
        EmailHelper helper = helperFor(email(greenMail.getSmtp().getPort())).addAttachments(attachments);
        // Sending twice from one helper gives eight messages, and the caller's attachment map is
        // left as it was.
        helper.sendNow();
        helper.sendNow();

        assertEquals(1, attachments.size());
        // Index 7 is the last of the eight received messages, so it comes from the second send.
        MimeMultipart multipart = (MimeMultipart) greenMail.getReceivedMessages()[7].getContent();
        // Exactly two parts, attachment first and HTML body second, so the second send added no
        // extra parts.
        assertEquals(2, multipart.getCount());
        Part attachment = multipart.getBodyPart(0);
        assertTrue(attachment.isMimeType("application/pdf"));
        assertEquals("report.pdf", attachment.getFileName());
        assertArrayEquals(pdf, attachment.getInputStream().readAllBytes());
        assertTrue(multipart.getBodyPart(1).isMimeType("text/html"));
    }

    @Test
    void authSendsTheCredentials() throws Exception {
        // Creates an account whose login name and password the server then checks.
        greenMail.setUser("user@x.com", "user", "secret");
        EmailObject email = email(greenMail.getSmtp().getPort());

        helperFor(email).enableSmtpAuth(true).withMailServerUserName("user").withMailServerPassword("secret").sendNow();
        assertEquals(4, greenMail.getReceivedMessages().length);
        // The credentials and the host must not be left behind in the JVM system properties.
        assertNull(System.getProperties().get("mail.smtp.password"));
        assertNull(System.getProperties().get("mail.smtp.host"));

        // A wrong password makes the send fail with AuthenticationFailedException.
        assertThrows(AuthenticationFailedException.class, () -> helperFor(email)
                .enableSmtpAuth(true).withMailServerUserName("user").withMailServerPassword("wrong").sendNow());
    }

    @Test
    void sslSendsThroughSmtps() throws Exception {
        // Trusting every host lets the client accept the test server's certificate; the property
        // is cleared in finally so other tests are unaffected.
        System.setProperty("mail.smtp.ssl.trust", "*");
        try {
            helperFor(email(greenMail.getSmtps().getPort())).enableSSL(true).sendNow();
        } finally {
            System.clearProperty("mail.smtp.ssl.trust");
        }

        assertEquals(4, greenMail.getReceivedMessages().length);
    }

    @Test
    void checksBeforeSending() throws Exception {
        // Each missing required setting fails with an exception naming it: the host, the user name
        // or password when auth is on, and the transport protocol.
        assertEquals("hostName = null", assertThrows(Exception.class,
                () -> EmailHelper.newInstance().withTransportProtocol("smtp").to("a@x.com").sendNow()).getMessage());
        assertEquals("mailServerUserName = null", assertThrows(Exception.class,
                () -> EmailHelper.newInstance().withHost("h").enableSmtpAuth(true).withMailServerPassword("p").sendNow()).getMessage());
        assertEquals("mailServerPassword = null", assertThrows(Exception.class,
                () -> EmailHelper.newInstance().withHost("h").enableSmtpAuth(true).withMailServerUserName("u").sendNow()).getMessage());
        assertEquals("transportProtocol = null", assertThrows(Exception.class,
                () -> EmailHelper.newInstance().withHost("h").to("a@x.com").sendNow()).getMessage());
        // An address list made only of separators and spaces counts as no address at all.
        assertEquals("to/cc/bcc doesn't have any address!", assertThrows(Exception.class,
                () -> EmailHelper.newInstance().withHost("h").withTransportProtocol("smtp").to(" ; ,").sendNow()).getMessage());

        // An empty body content type passes the checks and is replaced by the default.
        EmailHelper helper = EmailHelper.newInstance().withHost("h").withTransportProtocol("smtp").bcc("d@x.com").bodyContentType("");
        assertTrue(helper.verifyBeforeSendDirect());
        assertEquals(EmailHelper.DefaultEmailBodyContentType, helper.emailBodyContentType);
    }
}
