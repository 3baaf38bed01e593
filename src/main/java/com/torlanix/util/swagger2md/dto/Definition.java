package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Map;

/**
 * A named schema of the definitions block.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Definition {
    private String type;
    private Map<String, Type> properties;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Type> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Type> properties) {
        this.properties = properties;
    }
}
