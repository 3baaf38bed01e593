/*
 * Jackson-bound wrapper for a $ref string, which DefToJson.createJson uses to find the definition
 * to print; $ref cannot be a Java identifier, hence the mapped field.
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A schema given as a reference to a definition, such as #/definitions/Pet.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Reference {
    @JsonProperty("$ref")
    private String reference;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
