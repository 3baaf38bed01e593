/*
 * Jackson-bound, self-nesting schema for properties and array items. Because items holds another
 * Type, arrays of arrays nest to any depth. DefToJsonTest fixes the sample value each shape
 * becomes.
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A property's schema: a plain type with its format or enum, an array with its items, or a
 * reference.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Type {
    /**
     * When set, DefToJsonTest expects the referenced definition's sample in its place, or null if
     * no such definition exists.
     */
    @JsonProperty("$ref")
    private String reference;
    private String type;
    private String format;
    /**
     * Nested schema for arrays; grid in DefToJsonTest shows an array of integer arrays printing as
     * [[0]].
     */
    private Type items;
    @JsonProperty("enum")
    private List<String> enumValues;
    /**
     * Object because the JSON value may be either a boolean or a schema; in DefToJsonTest an
     * object with additionalProperties prints as an empty map {}.
     */
    private Object additionalProperties;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Type getItems() {
        return items;
    }

    public void setItems(Type items) {
        this.items = items;
    }

    public List<String> getEnumValues() {
        return enumValues;
    }

    public void setEnumValues(List<String> enumValues) {
        this.enumValues = enumValues;
    }

    public Object getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(Object additionalProperties) {
        this.additionalProperties = additionalProperties;
    }
}
