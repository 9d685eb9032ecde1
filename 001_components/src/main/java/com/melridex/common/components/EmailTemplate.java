/*
 * Declares an email template type that has no fields or methods.
 */
package com.melridex.common.components;

public class EmailTemplate {
}
