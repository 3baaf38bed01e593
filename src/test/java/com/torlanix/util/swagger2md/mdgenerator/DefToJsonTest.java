/*
 * Tests DefToJson.createJson, which turns a referenced definition into a sample JSON value. Each
 * case writes its definitions as single-quoted JSON, loads them as the lookup map and asks for one
 * reference. The result is compared as a parsed tree, so key order and spacing do not matter.
 * Together the cases fix the sample chosen for every type, format, enum, array, nested reference
 * and cycle.
 */
package com.torlanix.util.swagger2md.mdgenerator;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torlanix.util.swagger2md.dto.Definition;
import com.torlanix.util.swagger2md.dto.Reference;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DefToJsonTest {
    /**
     * One shared mapper both loads the definitions and parses the output for comparison.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static String example(String definitions, String reference) throws Exception {
        // The definitions map is set before createJson is called, because references are resolved
        // against it.
        DefToJson defToJson = new DefToJson();
        // Single quotes become double quotes first, which keeps the literals readable but means no
        // value here may contain an apostrophe.
        defToJson.setDefinitionsLibrary(MAPPER.readValue(definitions.replace('\'', '"'),
                new TypeReference<Map<String, Definition>>() { }));
        Reference ref = new Reference();
        ref.setReference(reference);
        return defToJson.createJson(ref);
    }

    private static void assertJson(String expected, String actual) throws Exception {
        // Tree comparison ignores key order and whitespace; the raw output serves as the failure
        // message.
        assertEquals(MAPPER.readTree(expected.replace('\'', '"')), MAPPER.readTree(actual), actual);
    }

    @Test
    void plainTypesAndStringFormats() throws Exception {
        // Integers give 0, numbers 0.0, booleans false, and plain strings the word string. Each
        // string format has its own fixed sample, except uuid, which gives null.
        assertJson("{'i':0,'n':0.0,'b':false,'s':'string','d':'2014-03-19','t':'2014-03-19T13:14:15',"
                        + "'y':'Ynl0ZQ==','x':'0110111101100011','p':'********','u':null}",
                example("{'A':{'type':'object','properties':{'i':{'type':'integer','format':'int32'},"
                        + "'n':{'type':'number'},'b':{'type':'boolean'},'s':{'type':'string'},"
                        + "'d':{'type':'string','format':'date'},'t':{'type':'string','format':'date-time'},"
                        + "'y':{'type':'string','format':'byte'},'x':{'type':'string','format':'binary'},"
                        + "'p':{'type':'string','format':'password'},'u':{'type':'string','format':'uuid'}}}}",
                        "#/definitions/A"));
    }

    @Test
    void enumsArraysReferencesAndAdditionalProperties() throws Exception {
        // An enum gives its first value and arrays hold one sample item. A reference is expanded
        // in place, a map with additionalProperties gives an empty object, and a reference to an
        // undefined name gives null.
        assertJson("{'e':'sold','ints':[0],'codes':['b'],'kids':[{'id':0}],'kid':{'id':0},'map':{},'gone':null}",
                example("{'A':{'type':'object','properties':{'e':{'type':'string','enum':['sold','new']},"
                        + "'ints':{'type':'array','items':{'type':'integer'}},"
                        + "'codes':{'type':'array','items':{'type':'string','enum':['b']}},"
                        + "'kids':{'type':'array','items':{'$ref':'#/definitions/B'}},"
                        + "'kid':{'$ref':'#/definitions/B'},"
                        + "'map':{'type':'object','additionalProperties':{'type':'integer'}},"
                        + "'gone':{'$ref':'#/definitions/None'}}},"
                        + "'B':{'type':'object','properties':{'id':{'type':'integer'}}}}",
                        "#/definitions/A"));
        // With an empty map, the unknown reference itself prints as the literal null.
        assertEquals("null", example("{}", "#/definitions/None"));
    }

    @Test
    void inlineObjectsNestedArraysTypelessAndArrayDefinitions() throws Exception {
        // A bare object type gives {}, arrays of arrays nest, and a definition without a type is
        // still printed from its properties.
        assertJson("{'o':{},'os':[{}],'grid':[[0]],'t':{'id':0}}",
                example("{'A':{'type':'object','properties':{'o':{'type':'object'},"
                        + "'os':{'type':'array','items':{'type':'object'}},"
                        + "'grid':{'type':'array','items':{'type':'array','items':{'type':'integer'}}},"
                        + "'t':{'$ref':'#/definitions/T'}}},'T':{'properties':{'id':{'type':'integer'}}}}",
                        "#/definitions/A"));
        // An array definition prints as a list holding one sample of its items.
        assertJson("[{'id':0}]", example("{'L':{'type':'array','items':{'$ref':'#/definitions/T'}},"
                + "'T':{'type':'object','properties':{'id':{'type':'integer'}}}}", "#/definitions/L"));
    }

    @Test
    void aReferenceBackIntoItsOwnDefinitionPrintsNull() throws Exception {
        // Node is expanded once below the root, and any further reference to it inside that copy
        // prints null, which keeps recursive schemas finite. Siblings are expanded independently,
        // so kids and up each get their own full copy.
        assertJson("{'kids':[{'kids':[null],'up':null}],'up':{'kids':[null],'up':null}}",
                example("{'Node':{'type':'object','properties':{'kids':{'type':'array','items':{'$ref':'#/definitions/Node'}},"
                        + "'up':{'$ref':'#/definitions/Node'}}}}", "#/definitions/Node"));
    }
}
