/*
 * Entry point: validates the arguments, reads the Swagger JSON into a SwaggerConfig from either a
 * URL or a local file, and hands it with the output path to MdGenerator. Invalid arguments or a
 * help request end the process with status 0.
 */
package com.torlanix.util.swagger2md;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torlanix.util.swagger2md.dto.SwaggerConfig;
import com.torlanix.util.swagger2md.mdgenerator.MdGenerator;

import java.io.File;
import java.net.URL;

public class Launcher {

    private static CliHelper cliHelper = new CliHelper();
    /**
     * JSON fields that the DTOs do not declare are skipped instead of failing the whole read.
     */
    private static ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static void main(String... args) throws Exception {
        if (!cliHelper.validate(args)) {
            System.exit(0);
        }
        SwaggerConfig cfg;
        if (cliHelper.isSourceIsUrl()) {
            cfg = mapper.readValue(new URL(cliHelper.getSource()), SwaggerConfig.class);
        } else {
            cfg = mapper.readValue(new File(cliHelper.getSource()), SwaggerConfig.class);
        }
        new MdGenerator(cliHelper.getDestination(), cfg).generate();
    }

}
