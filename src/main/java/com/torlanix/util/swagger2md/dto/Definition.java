/*
 * Jackson-bound holder for one schema in the document's definitions map: object schemas fill
 * properties, array schemas fill items, and null fields are left out when written back.
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Map;

/**
 * A named schema of the definitions block: an object with its properties, or an array with its
 * items.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Definition {
    private String type;
    private Map<String, Type> properties;
    /**
     * Set only for array definitions; DefToJsonTest expects such a definition to print as a list
     * holding one sample of its item.
     */
    private Type items;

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

    public Type getItems() {
        return items;
    }

    public void setItems(Type items) {
        this.items = items;
    }
}
