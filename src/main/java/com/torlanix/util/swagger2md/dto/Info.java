/*
 * Jackson-bound holder for the info block; in the launcher test its title becomes the page's first
 * heading, e.g. "# Pet Store #".
 */
package com.torlanix.util.swagger2md.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The document's info block; only the title is printed.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Info {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
