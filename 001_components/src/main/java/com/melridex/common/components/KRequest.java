/*
 * Empty JSON request base: unknown properties are ignored and default-valued fields are left out.
 */
package com.melridex.common.components;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class KRequest {
}
