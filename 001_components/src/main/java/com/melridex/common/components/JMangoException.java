/*
 * Checked exception carrying an integer error code and its own text, jmangoMessage, which
 * getMessage and toString return in place of the message handed to Exception. Constructors without
 * a code store BaseExceptionType.Undefined. Constructors that take only a code, or a code with a
 * BasePair list, fetch a template from JMangoExceptionHelper and fill its placeholders from the
 * BasePair entries. Product code and product instance code are plain properties for the thrower to
 * set.
 */
package com.melridex.common.components;

import com.melridex.common.components.enumerations.BaseExceptionType;

import java.util.List;

public class JMangoException extends Exception {
	private static final long serialVersionUID = 4139662507897873243L;
	
	private int errorCode;
	private String jmangoMessage;
	
	private String productCode;
	private String productInstanceCode;
	
	
	/**
	 * This constructor and the cause-only one store no jmangoMessage, so getMessage returns null
	 * for them.
	 */
	public JMangoException() {
		super();
		
		this.errorCode = BaseExceptionType.Undefined.getValue();
	}
	
	public JMangoException(String message) {
		super(message);
		this.errorCode = BaseExceptionType.Undefined.getValue();
		this.jmangoMessage = message;
	}
	
	public JMangoException(Throwable cause){
		super(cause);
		this.errorCode = BaseExceptionType.Undefined.getValue();
	}
	
	public JMangoException(String message, Throwable cause) {
		super(message, cause);
		this.errorCode = BaseExceptionType.Undefined.getValue();
		this.jmangoMessage = message;
	}
	
	public JMangoException(String message, Throwable cause,
			boolean enableSuppression,
			boolean writableStackTrace) {
		super(message,cause, enableSuppression, writableStackTrace);
		this.errorCode = BaseExceptionType.Undefined.getValue();
		this.jmangoMessage = message;
	}
	
	/**
	 * The formatted text goes only to Exception; getMessage reports the looked-up template
	 * instead, e.g. code 404 under culture en-US uses the cached entry keyed "404_en-US", or the
	 * helper's fallback text when no entry exists.
	 */
	public JMangoException(int errorCode){
		super(String.format("JMangoException has been thrown (ErroCode=%d)", errorCode));
		this.errorCode = errorCode;
		JMangoExceptionMessage message = JMangoExceptionHelper.GetJMangoExceptionMessage(errorCode);
		this.jmangoMessage = message == null ? "" : message.getErrorMessage();
	}
	
	/**
	 * The caller's text becomes both messages, and the helper is not consulted.
	 */
	public JMangoException(int errorCode, String message) {
		super(message);
		this.errorCode =  errorCode;
		this.jmangoMessage = message;
	}
	
	/**
	 * exceptionInfo must not be null, because the loop below iterates it directly.
	 */
	public JMangoException(int errorCode, List<BasePair> exceptionInfo){
		super(String.format("JMangoException has been thrown (ErroCode=%d)", errorCode));
		this.errorCode = errorCode;
		JMangoExceptionMessage message = JMangoExceptionHelper.GetJMangoExceptionMessage(errorCode);
		this.jmangoMessage = message == null ? "" : message.getErrorMessage();
		// Each pair replaces every occurrence of its display text with its value, in list order,
		// so later pairs see earlier substitutions; e.g. template "Item {0} in {1}" with pairs
		// ({0},42) and ({1},cart) gives "Item 42 in cart".
		for(BasePair item : exceptionInfo){
			if (JMangoHelper.IsNullOrEmpty(item.getDisplay())){
				continue;
			} 
			// String.replace throws on a null replacement, so a null or empty value is swapped for
			// JMangoHelper.EmptyString on the caller's own pair object, which changes the list
			// passed in.
			if (JMangoHelper.IsNullOrEmpty(item.getValue())){
				item.setValue(JMangoHelper.EmptyString);
			}
			this.jmangoMessage = this.jmangoMessage.replace(item.getDisplay(), item.getValue());
		}
	}
	
	/**
	 * Same substitution, but the template is looked up for languageCode; a null or empty code
	 * makes the helper fall back to GlobalSettings' current culture.
	 */
	public JMangoException(int errorCode, List<BasePair> exceptionInfo, String languageCode){
		super(String.format("JMangoException has been thrown (ErroCode=%d)", errorCode));
		this.errorCode = errorCode;
		JMangoExceptionMessage message = JMangoExceptionHelper.GetJMangoExceptionMessage(errorCode, languageCode);
		this.jmangoMessage = message == null ? JMangoHelper.EmptyString : message.getErrorMessage();
		for(BasePair item : exceptionInfo){
			if (JMangoHelper.IsNullOrEmpty(item.getDisplay())){
				continue;
			} 
			if (JMangoHelper.IsNullOrEmpty(item.getValue())){
				item.setValue(JMangoHelper.EmptyString);
			}
			this.jmangoMessage = this.jmangoMessage.replace(item.getDisplay(), item.getValue());
		}
	}
	
	public JMangoException(int errorCode, List<BasePair> exceptionInfo, Throwable cause){
		super(String.format("JMangoException has been thrown (ErroCode=%d)", errorCode), cause);
		this.errorCode = errorCode;
		JMangoExceptionMessage message = JMangoExceptionHelper.GetJMangoExceptionMessage(errorCode);
		this.jmangoMessage = message == null ? "" : message.getErrorMessage();
		for(BasePair item : exceptionInfo){
			if (JMangoHelper.IsNullOrEmpty(item.getDisplay())){
				continue;
			} 
			if (JMangoHelper.IsNullOrEmpty(item.getValue())){
				item.setValue(JMangoHelper.EmptyString);
			}
			this.jmangoMessage = this.jmangoMessage.replace(item.getDisplay(), item.getValue());
		}
	}


	/**
	 * Logs and any caller of getMessage therefore see the substituted, localized text.
	 */
	@Override
	public String getMessage() {
		return this.jmangoMessage;
	}
	
	@Override
	public String toString() {
		return this.jmangoMessage;
	}
	
	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getJMangoMessage() {
		return jmangoMessage;
	}

	public void setJMangoMessage(String jMangoMessage) {
		this.jmangoMessage = jMangoMessage;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductInstanceCode() {
		return productInstanceCode;
	}

	public void setProductInstanceCode(String productInstanceCode) {
		this.productInstanceCode = productInstanceCode;
	}

}
