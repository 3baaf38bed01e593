/*
 * Jackson-bound form of one HTTP operation under a path. Its tags decide which sections it appears
 * in, its parameters feed the Request block, and its responses feed the Responses block.
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One operation of a path; responses are keyed by their status code or "default". Without tags
 * it is printed under no section, without parameters it gets no Request header.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RestMethod {
    /**
     * Starts as an empty list rather than null, so an operation whose JSON has no tags key still
     * yields an empty list.
     */
    private List<String> tags = new ArrayList<>();
    private String summary;
    /**
     * Empty by default for the same reason as tags.
     */
    private List<Parameter> parameters = new ArrayList<>();
    private List<String> consumes;
    private List<String> produces;
    /**
     * Keys are status codes as strings, or "default"; the launcher test expects each key printed
     * in bold, followed by that response's description, e.g. "**404** no such pet".
     */
    private Map<String, Response> responses;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    public List<String> getConsumes() {
        return consumes;
    }

    public void setConsumes(List<String> consumes) {
        this.consumes = consumes;
    }

    public List<String> getProduces() {
        return produces;
    }

    public void setProduces(List<String> produces) {
        this.produces = produces;
    }

    public Map<String, Response> getResponses() {
        return responses;
    }

    public void setResponses(Map<String, Response> responses) {
        this.responses = responses;
    }
}
