/*
 * Writes a Markdown page from a parsed SwaggerConfig: a title header, then one section per tag
 * listing every path method tagged with it, each with its summary, request parameters grouped by
 * location, and responses with sample JSON. Sample bodies come from DefToJson, which receives the
 * config's definitions in the constructor. They are re-parsed with Jackson to pretty-print them as
 * quoted code blocks. The print helpers all write through the writer field, which generate sets
 * before anything is printed.
 */
package com.torlanix.util.swagger2md.mdgenerator;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torlanix.util.swagger2md.dto.Parameter;
import com.torlanix.util.swagger2md.dto.Response;
import com.torlanix.util.swagger2md.dto.RestMethod;
import com.torlanix.util.swagger2md.dto.SwaggerConfig;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static java.lang.String.format;

public class MdGenerator {
    /**
     * Header templates filled with String.format, written as ATX headers with matching closing #
     * marks.
     */
    private static final String MD_PAGE_HEADER = "# %s #\n\n---\n<br>\n";
    private static final String MD_CONTROLLER_HEADER = "# %s #\n";
    private static final String MD_METHOD_HEADER = "#### %s %s ####";
    private static final String MD_DATA_HEADER = "###### %s: %s ###### \n";
    private static final String MD_RESPONSE_LINE = "> **%s** %s";
    private static final String MD_SCHEMA_BLOCK = "> ````Json\n%s> ````\n";
    private static final String MD_SCHEMA_LINE = "> %s\n";
    /**
     * Filled in order as location, name, type or enum, optional [format], mandatory/optional and
     * description; a required integer path parameter id with format int32 and no description gives
     * "> path: **id** integer[int32] mandatory,  <br>".
     */
    private static final String MD_PARAM_LINE = "> %s: **%s** %s%s %s, %s <br>";

    private DefToJson defToJson = new DefToJson();
    private String outputFile;
    private SwaggerConfig swaggerConfig;

    /**
     * Assigned in generate inside the try block and closed when that block ends; println depends
     * on it.
     */
    private PrintWriter writer;
    private ObjectMapper mapper;

    public MdGenerator(String outputFile, SwaggerConfig swaggerConfig) {
        this.outputFile = outputFile;
        this.swaggerConfig = swaggerConfig;
        defToJson.setDefinitionsLibrary(swaggerConfig.getDefinitions());
    }

    public void generate() {
        // try-with-resources closes the file once all tags are written, and any failure, including
        // one from the print steps, is rethrown unchecked.
        try (PrintWriter writer = prepareFile()) {
            this.writer = writer;
            println(format(MD_PAGE_HEADER, swaggerConfig.getInfo().getTitle()));
            swaggerConfig.getTags().forEach(tag -> {
                println(format(MD_CONTROLLER_HEADER, tag.getDescription()));
                printMethods(tag.getName());
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void printMethods(String tag) {
        // Every path is scanned again for each tag, so a method appears under each tag it lists
        // and under none if it lists none.
        swaggerConfig.getPaths().forEach((path, methods) ->
                methods.entrySet().stream()
                        .filter(method -> method.getValue().getTags().contains(tag))
                        .forEach(method -> printMethod(method.getKey(), path, method.getValue())));
    }

    private void printMethod(String method, String path, RestMethod restMethod) {
        println(format(MD_METHOD_HEADER, method.toUpperCase(), path));
        printRequestRequirements(restMethod);
        println("");
        println(format(MD_DATA_HEADER, "Responses", restMethod.getProduces()).replace("*", "\\*"));
        restMethod.getResponses().forEach(this::printResponse);
        println("\n<br>\n");
    }

    private void printRequestRequirements(RestMethod restMethod) {
        println(restMethod.getSummary());
        // Without parameters the Request header is skipped altogether rather than printed empty.
        if (restMethod.getParameters().isEmpty()) {
            return;
        }
        println(format(MD_DATA_HEADER, "Request", restMethod.getConsumes()).replace("*", "\\*"));
        // Four passes fix the order as path, query, header, then body; parameters in any other
        // location, such as formData, are not printed.
        restMethod.getParameters().stream()
                .filter(it -> "path".equals(it.getIn())).forEach(this::printParam);
        restMethod.getParameters().stream()
                .filter(it -> "query".equals(it.getIn())).forEach(this::printParam);
        restMethod.getParameters().stream()
                .filter(it -> "header".equals(it.getIn())).forEach(this::printParam);
        restMethod.getParameters().stream()
                .filter(it -> "body".equals(it.getIn())).forEach(this::printBody);
    }

    private void printParam(Parameter param) {
        println(format(MD_PARAM_LINE,
                param.getIn(), param.getName(),
                param.getEnumValues() == null ? param.getType() : "enum" + param.getEnumValues(),
                param.getFormat() == null ? "" : "[" + param.getFormat() + "]",
                param.isRequired() ? "mandatory" : "optional",
                param.getDescription() == null || param.getDescription().equals(param.getName()) ? "" : param.getDescription()));
    }

    private void printBody(Parameter param) {
        printReference(defToJson.createJson(param.getSchema()));
    }

    private void printResponse(String responseCode, Response response) {
        println(format(MD_RESPONSE_LINE, responseCode, response.getDescription()));
        // Responses without a schema, such as a bare 204, print only the code and the description.
        if (response.getSchema() != null) {
            printReference(defToJson.createJson(response.getSchema()));
        }
    }

    private void printReference(String json) {
        mapper = new ObjectMapper();
        try {
            // Parsing into a generic Object tree and writing it back reindents DefToJson's compact
            // output. Each line is then prefixed with > so the fenced block stays inside the
            // blockquote.
            Object container = mapper.readValue(json, Object.class);
            String indented = mapper.writerWithDefaultPrettyPrinter()
                    .writeValueAsString(container);
            List<String> collect = Arrays.stream(indented.split("\n")).map(it -> format(MD_SCHEMA_LINE, it))
                    .collect(Collectors.toList());
            println(format(MD_SCHEMA_BLOCK, String.join("", collect)));
        } catch (IOException e) {
            e.printStackTrace();
            println(format(MD_SCHEMA_LINE, e.getClass().getSimpleName() + ": " + e.getMessage()));
        }
    }

    private PrintWriter prepareFile() {
        File file = new File(outputFile);
        if (file.exists()) {
            file.delete();
        }
        try {
            System.out.println("FILE: " + file.getAbsolutePath());
            // Opened with explicit UTF-8 encoding rather than the platform default.
            return new PrintWriter(file, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void println(String string) {
        // Flushing after every line keeps everything written so far in the file even if a later
        // step throws.
        writer.println(string);
        writer.flush();
    }
}
