/*
 * Jackson-bound top-level tag. In the launcher test the description "Pet operations" forms the
 * heading "# Pet operations #", and an operation listing two tags is printed once under each
 * section.
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A top-level tag; its description heads the section, its name selects the methods.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Tag {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
