package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class KResult extends KBaseResult {
	public void SetError(JMangoException exception) {
		this.SetError(exception.getErrorCode(), exception.getJMangoMessage());
	}
	
	/**
	 * Copies err and ok. With appendMessage, a non-empty msg gets "; " plus a non-empty new one, e.g.
	 * "A" then "B" gives "A; B". A null response changes nothing.
	 */
	public void SetResult(KResult response, boolean appendMessage){
		if (response == null){
			return;
		}
		
		this.err = response.err;
		this.ok = response.ok;
		if (!appendMessage){
			this.msg = response.msg;
		}else{
			if (JMangoHelper.IsNullOrEmpty(this.msg)){
				this.msg = response.msg;
			}else if (!JMangoHelper.IsNullOrEmpty(response.msg)){
				this.msg += String.format("; %s", response.msg);
			}
		}
	}
	
	
	public void SetResult(KResult response){
		this.SetResult(response, true);
	}
}
