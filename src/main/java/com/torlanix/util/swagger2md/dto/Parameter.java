/*
 * Jackson-bound form of one operation parameter. Plain parameters describe themselves with type,
 * format and enum values, while a body parameter points at a definition through schema instead.
 * The launcher test expects each one printed as location, bold name, type with its format or enum
 * values in brackets, mandatory or optional, then the description.
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One operation parameter; a body parameter carries its schema as a reference.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Parameter {
    /**
     * Location such as path, query or header, printed before the name.
     */
    private String in;
    private String name;
    private String type;
    private String format;
    /**
     * enum is a Java keyword, so the JSON key is mapped onto a differently named field.
     */
    @JsonProperty("enum")
    private List<String> enumValues;
    /**
     * Primitive, so a parameter with no required key reads as false and is printed as optional.
     */
    private boolean required;
    private String description;
    private Reference schema;

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<String> getEnumValues() {
        return enumValues;
    }

    public void setEnumValues(List<String> enumValues) {
        this.enumValues = enumValues;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Reference getSchema() {
        return schema;
    }

    public void setSchema(Reference schema) {
        this.schema = schema;
    }
}
