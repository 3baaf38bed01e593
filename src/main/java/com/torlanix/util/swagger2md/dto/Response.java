/*
 * Holds one entry of a method's responses: its description and an optional schema Reference, which
 * MdGenerator turns into sample JSON only when it is not null. NON_NULL omits unset fields on
 * serialization.
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Response {
    private String description;
    private Reference schema;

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
