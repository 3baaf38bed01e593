/*
 * Declares no properties, so it carries no data and serializes as an empty object.
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Contact {
}
