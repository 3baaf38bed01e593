/*
 * Jackson-bound root of the parsed document and the object the converter reads. Any block absent
 * from the JSON stays null.
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;

/**
 * The root of a Swagger 2.0 document: paths map a path to its HTTP methods, definitions map a
 * name to its schema.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SwaggerConfig {
    private Info info;
    private List<Tag> tags;
    /**
     * Outer key is the path such as /pet/{id}, inner key the HTTP method name; the launcher test
     * expects the method upper-cased in headings, e.g. PUT /pet/{id}.
     */
    private Map<String, Map<String, RestMethod>> paths;
    /**
     * Looked up by the name after #/definitions/ when references are expanded into sample JSON.
     */
    private Map<String, Definition> definitions;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public Map<String, Map<String, RestMethod>> getPaths() {
        return paths;
    }

    public void setPaths(Map<String, Map<String, RestMethod>> paths) {
        this.paths = paths;
    }

    public Map<String, Definition> getDefinitions() {
        return definitions;
    }

    public void setDefinitions(Map<String, Definition> definitions) {
        this.definitions = definitions;
    }
}
