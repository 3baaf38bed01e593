/*
 * Builds sample JSON text for Swagger definitions by filling templates: each JSON type maps to a
 * default literal or to a %s placeholder that createJson or resolveDefinition fills with nested
 * content. setDefinitionsLibrary must be called before any reference is resolved, since references
 * are looked up by their last path segment in that map. The resolving set is shared across the
 * recursion and holds the references currently being expanded, so a self-referencing definition is
 * cut off with null. MdGenerator re-parses the result, so it must come out as valid JSON.
 */
package com.torlanix.util.swagger2md.mdgenerator;

import com.torlanix.util.swagger2md.dto.Definition;
import com.torlanix.util.swagger2md.dto.Reference;
import com.torlanix.util.swagger2md.dto.Type;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static java.lang.String.format;
import static java.lang.String.join;

public class DefToJson {
    /**
     * Marker value that is never emitted itself: it tells getDefaultValue to pick the string
     * sample by format instead.
     */
    private static final String TYPE_STRING = "stringType";

    private static final Map<String, String> typeMapping = new HashMap<>();

    static {
        typeMapping.put("integer", "0");
        typeMapping.put("number", "0.0");
        typeMapping.put("boolean", "false");
        // object and array values are format templates that callers must fill; for example, [%s]
        // filled with 0 gives [0].
        typeMapping.put("object", "{%s}");
        typeMapping.put("array", "[%s]");
        typeMapping.put("string", TYPE_STRING);
    }

    private static final Map<String, String> stringTypeMapping = new HashMap<>();


    static {
        stringTypeMapping.put("byte", "\"Ynl0ZQ==\"");
        stringTypeMapping.put("binary", "\"0110111101100011\""); // binary string
        stringTypeMapping.put("date", "\"2014-03-19\"");
        stringTypeMapping.put("date-time", "\"2014-03-19T13:14:15\"");
        stringTypeMapping.put("password", "\"********\"");
        // An empty format and a missing one (a null key, which HashMap allows) both give the plain
        // "string" sample; a format not listed here yields null.
        stringTypeMapping.put("", "\"string\"");
        stringTypeMapping.put(null, "\"string\"");
    }

    private Map<String, Definition> definitions;
    /**
     * Reference paths whose expansion is in progress; each is removed once its expansion returns.
     */
    private final Set<String> resolving = new HashSet<>();

    public void setDefinitionsLibrary(Map<String, Definition> definitions) {
        this.definitions = definitions;
    }

    public String createJson(Definition definition) {
        if (definition == null) {
            return "null";
        }
        // The top-level type gives the template, and a definition without a type is an object; an
        // object with properties id:integer and name:string becomes {"id":0,"name":"string"}.
        String output = getDefaultValue(definition.getType() == null ? "object" : definition.getType(), null);
        Map<String, Type> properties = definition.getProperties();
        String content = "";
        if (properties != null) {
            List<String> collect = properties.keySet().stream()
                    .map((it) ->
                            format("\"%s\":%s",
                                    it,
                                    resolveDefinition(properties.get(it)))).collect(Collectors.toList());
            content = join(",", collect);
        }
        // items replaces any properties content, so a definition of type array with integer items
        // gives [0].
        if (definition.getItems() != null) {
            content = resolveDefinition(definition.getItems());
        }
        return format(output, content);
    }

    private String resolveDefinition(Type type) {
        String value = "";
        // A reference takes precedence over the type, so no default is computed for it here; the
        // reference branch below sets the value.
        if (type.getReference() == null && type.getType() != null) {
            value = getDefaultValue(type);
        }
        if (type.getAdditionalProperties() != null || "object".equals(type.getType())) {
            // an inline object's own and additional properties are not resolved, the placeholder is
            // left empty
            value = format(value, "");
        }
        // Array items are resolved recursively when they have a type, or through the definitions
        // map when they are a reference; integer items give [0], and items with neither leave
        // content null, which format prints as [null].
        if ("array".equals(type.getType())) {
            String content = null;
            if (type.getItems().getType() != null) {
                content = resolveDefinition(type.getItems());
            } else if (type.getItems().getReference() != null) {
                content = getResolvedReference(type.getItems().getReference());
            }
            value = format(value, content);
        }
        if (type.getReference() != null) {
            value = getResolvedReference(type.getReference());
        }
        return value;
    }

    private String getResolvedReference(String reference) {
        // A reference back to a definition that is still being built prints null, so cycles end.
        if (!resolving.add(reference)) {
            return "null";
        }
        // The nested createJson can call back into this method for inner references, which is why
        // the entry stays in resolving until it returns.
        Definition definition = resolveDefinition(definitions, reference);
        String json = createJson(definition);
        // Removing the entry afterwards lets the same definition appear again in sibling
        // positions; only a chain leading back to itself yields null.
        resolving.remove(reference);
        return json;
    }

    private Definition resolveDefinition(Map<String, Definition> definitions, String definition) {
        // Keeps only the text after the last slash: #/definitions/Pet gives /Pet, and the replace
        // drops the slash to leave Pet.
        definition = definition.substring(definition.lastIndexOf('/')).replace("/", "");
        return definitions.get(definition);
    }

    private String getDefaultValue(Type type) {
        // An enum's sample is its first value in quotes, whatever the declared type, so an integer
        // enum also prints quoted.
        if (type.getEnumValues() != null) {
            return "\"" + type.getEnumValues().get(0) + "\"";
        }
        return getDefaultValue(type.getType(), type.getFormat());
    }

    private String getDefaultValue(String type, String format) {
        // An unlisted type gives null; string types are routed on to the format table.
        String value = typeMapping.get(type);
        if (value != null && TYPE_STRING.equals(value)) {
            return stringTypeMapping.get(format);
        }
        return value;
    }

    /**
     * Resolves the top-level reference without adding it to resolving, so a definition Pet with a
     * child property referencing Pet expands one extra level: {"child":{"child":null}}.
     */
    public String createJson(Reference reference) {
        return createJson(resolveDefinition(definitions, reference.getReference()));
    }

}
