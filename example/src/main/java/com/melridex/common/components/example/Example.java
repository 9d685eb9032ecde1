/*
 * Runs one end-to-end pass over the library from the command line: it GETs the URL in the first
 * argument, emails a note about the response over SMTP using the next three arguments, then builds
 * and prints an audit entry. A single step string records which stage is running, so any exception
 * caught at the end is reported with that stage's name in a JSON error result.
 */
package com.melridex.common.components.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melridex.common.components.BaseUser;
import com.melridex.common.components.EmailHelper;
import com.melridex.common.components.EmailObject;
import com.melridex.common.components.EmailObjectHelper;
import com.melridex.common.components.JMangoException;
import com.melridex.common.components.KResult;
import com.melridex.common.components.NetLogConfig;
import com.melridex.common.components.NetResponse;
import com.melridex.common.components.NetRxData;
import com.melridex.common.components.NetRxHelper;
import com.melridex.common.components.SystemLog;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses the library as a caller does: GETs a URL, mails the result over SMTP and writes an audit
 * entry. Arguments: url, SMTP host, SMTP port, recipient address.
 */
public class Example {
    private static final Logger logger = LoggerFactory.getLogger(Example.class);

    public static void main(String[] args) throws Exception {
        // The URL is read before the try block, so a missing first argument escapes main, while
        // missing later arguments are caught below.
        String url = args[0];
        // Reassigned once, before the email stage, so the catch block can name the stage that
        // failed.
        String step = "GET " + url;
        try {
            NetResponse response = NetRxHelper.init()
                    .maxRetries(1)
                    .withLogConfig(NetLogConfig.standardProfile().withLogger(logger))
                    .execute(NetRxData.init().withUrl(url).withMethod(NetRxHelper.GET));
            System.out.println("Response " + response.getResponseCode() + ": " + response.getResponseBody());

            step = "Email to " + args[3];
            EmailObject email = EmailObjectHelper.newInstance()
                    .setSubject("Back end example")
                    .setBody("<p>GET " + url + " answered " + response.getResponseCode() + ".</p>")
                    .setFromEmail("example@localhost")
                    .setToEmail(args[3])
                    .setTransactionDate(new Date())
                    .getEmail();
            // Host and port are stored as strings and read back to configure the sender; a
            // non-numeric port makes parseInt throw, reported under the email step.
            email.setSmtpHost(args[1]);
            email.setSmtpPort(args[2]);
            System.out.println("Email: " + email.toJsonString());
            EmailHelper.newInstance()
                    .withHost(email.getSmtpHost())
                    .withPort(Integer.parseInt(email.getSmtpPort()))
                    .withTransportProtocol("smtp")
                    .fromEmail(email.getFromEmail())
                    .to(email.getToEmail())
                    .subject(email.getSubject())
                    .body(email.getBody())
                    .sendNow();

            BaseUser user = new BaseUser();
            user.setUserName("example");
            // The audit entry records the user, the action, the URL and a summary naming the
            // recipient.
            SystemLog log = SystemLog.SystemLog_Generate(user, "GET and email", null, null, "EmailObject",
                    null, null, url, "Fetched " + url + " and mailed the answer to " + email.getToEmail());
            System.out.println("Audit: " + log.toJsonString());
        } catch (Exception ex) {
            // If serializing this result throws, main rethrows it.
            KResult result = new KResult();
            result.SetError(new JMangoException(step + " failed: " + ex));
            System.out.println("Error: " + new ObjectMapper().writeValueAsString(result));
        }
    }
}
