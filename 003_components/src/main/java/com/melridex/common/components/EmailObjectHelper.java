/*
 * Fills an `EmailObject` through chained setters, each of which writes to one instance created
 * with the helper and returns the helper. `getEmail` returns that same instance rather than a
 * copy, so setter calls made after `getEmail` still change the returned object. Only the
 * addressing, content, timing and code fields have setters here. The SMTP settings,
 * `lastUpdatedTime` and `attachmentFilePaths` must be set on the `EmailObject` directly.
 */
package com.melridex.common.components;

import java.util.Date;
import java.util.UUID;

public class EmailObjectHelper {
    /**
     * Created once per helper, so several emails built with one helper share and overwrite this
     * single object.
     */
    EmailObject email = new EmailObject();

    public EmailObjectHelper() {

    }

    public static EmailObjectHelper newInstance() {
        return new EmailObjectHelper();
    }

    public EmailObjectHelper setId(UUID id) {
        this.email.setId(id);
        return this;
    }

    public EmailObjectHelper setSubject(String subject) {
        this.email.setSubject(subject);
        return this;
    }

    public EmailObjectHelper setBody(String body) {
        this.email.setBody(body);
        return this;
    }

    public EmailObjectHelper setFromDisplayName(String fromDisplayName) {
        this.email.setFromDisplayName(fromDisplayName);
        return this;
    }

    public EmailObjectHelper setFromEmail(String fromEmail) {
        this.email.setFromEmail(fromEmail);
        return this;
    }

    public EmailObjectHelper setTransactionDate(Date transactionDate) {
        this.email.setTransactionDate(transactionDate);
        return this;
    }

    public EmailObjectHelper setCreatedTime(Date createdTime) {
        this.email.setCreatedTime(createdTime);
        return this;
    }

    public EmailObjectHelper setSenderDisplayName(String senderDisplayName) {
        this.email.setSenderDisplayName(senderDisplayName);
        return this;
    }

    public EmailObjectHelper setSenderEmail(String senderEmail) {
        this.email.setSenderEmail(senderEmail);
        return this;
    }

    public EmailObjectHelper setToEmail(String toEmail) {
        this.email.setToEmail(toEmail);
        return this;
    }

    public EmailObjectHelper setToCCList(String toCCList) {
        this.email.setToCCList(toCCList);
        return this;
    }

    public EmailObjectHelper setStatus(int status) {
        this.email.setStatus(status);
        return this;
    }

    public EmailObjectHelper setSendTime(Date sendTime) {
        this.email.setSendTime(sendTime);
        return this;
    }

    public EmailObjectHelper setEmailType(int emailType) {
        this.email.setEmailType(emailType);
        return this;
    }

    public EmailObjectHelper setProductCode(String productCode) {
        this.email.setProductCode(productCode);
        return this;
    }

    public EmailObjectHelper setProductInstanceCode(String productInstanceCode) {
        this.email.setProductInstanceCode(productInstanceCode);
        return this;
    }

    public EmailObjectHelper setRouteCode(String routeCode) {
        this.email.setRouteCode(routeCode);
        return this;
    }

    public EmailObjectHelper setBccList(String bccList) {
        this.email.setBccList(bccList);
        return this;
    }

    /**
     * Returns the live instance, not a snapshot.
     */
    public EmailObject getEmail() {
        return this.email;
    }
}
