/*
 * Tests EmailObject's JSON form and EmailTemplateStatus.parse. The object is built through
 * EmailObjectHelper's chained setters, written with short P keys and JM-pattern dates, then read
 * back with a plain ObjectMapper and compared field by field.
 */
package com.melridex.common.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class EmailObjectTest {
    static final String JM_DATE = "\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}[+-]\\d{4}";

    @Test
    void jsonUsesPKeysAndJmDatesAndReadsBack() throws Exception {
        EmailObject email = EmailObjectHelper.newInstance()
                .setId(UUID.randomUUID())
                .setSubject("Hello")
                .setToEmail("a@x.com")
                .setTransactionDate(new Date())
                .setSendTime(new Date(0))
                .setEmailType(EmailObjectType.Signup.getValue())
                .getEmail();

        JsonNode node = new ObjectMapper().readTree(email.toJsonString());
        assertEquals("Hello", node.get("P1").asText());
        assertEquals("a@x.com", node.get("P9").asText());
        assertTrue(node.get("P5").asText().matches(JM_DATE), node.get("P5").asText());
        // P11 was never set, so it is left out of the JSON.
        assertFalse(node.has("P11"));
        // The Signup type is written as its numeric value, 4.
        assertEquals(4, node.get("P13").asInt());

        email.setStatus(EmailObjectStatus.Done.getValue());
        EmailObject back = new ObjectMapper().readValue(email.toJsonString(), EmailObject.class);
        assertEquals(email.getId(), back.getId());
        assertEquals(email.getTransactionDate().getTime(), back.getTransactionDate().getTime());
        // A send time at epoch zero still reads back as 0 ms.
        assertEquals(0, back.getSendTime().getTime());
        // The Done status reads back as its numeric value, 3.
        assertEquals(3, back.getStatus());
        assertEquals(4, back.getEmailType());
    }

    @Test
    void templateStatusParse() {
        assertEquals(EmailTemplateStatus.InUse, EmailTemplateStatus.parse(1));
        assertEquals(EmailTemplateStatus.Deleted, EmailTemplateStatus.parse(-1));
        // A value matching no status gives null rather than an exception.
        assertNull(EmailTemplateStatus.parse(0));
    }
}
