/*
 * Parses the command line into one optional source-kind flag and exactly two positional arguments,
 * source then destination. validate must run first and return true, because the getters read the
 * CommandLine it stores. On a parse error, the help flag or a wrong argument count, it prints
 * usage and returns false.
 */
package com.torlanix.util.swagger2md;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionGroup;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class CliHelper {
	private static final String OPTION_HELP = "h";
	private static final String OPTION_FILE = "f";
	private static final String OPTION_URL = "u";

	private Options options = new Options();
	private CommandLine commandLine;

	{
		// -f and -u share a group, so giving both is a parse error; neither option takes a value.
		OptionGroup optionGroup = new OptionGroup();
		optionGroup.addOption(new Option(OPTION_FILE, false,
				"source is file"));
		optionGroup.addOption(new Option(OPTION_URL, false,
				"source is url (default)"));
		options.addOptionGroup(optionGroup);
		options.addOption(OPTION_HELP, false,
				"prints this help, and ignores everything else");
	}

	public boolean validate(String[] args) {
		CommandLineParser parser = new DefaultParser();
		try {
			commandLine = parser.parse(options, args);
			// Any count of positionals other than two, for example a source with no output file,
			// prints usage.
			if (commandLine.hasOption(OPTION_HELP) || commandLine.getArgList().size() != 2) {
				printHelp();
				return false;
			}
			return true;
		} catch (ParseException e) {
			System.err.println(e.getMessage());
			printHelp();
			return false;
		}
	}

	private void printHelp() {
		HelpFormatter formatter = new HelpFormatter();
		formatter.printHelp("swagger2md [OPTIONS] [SWAGGER JSON SOURCE] [OUTPUT FILE]", "Options:", options, "");
	}

	/**
	 * URL is the default: this is true unless -f was given, so -u only documents that default.
	 */
	public boolean isSourceIsUrl() {
		return !commandLine.hasOption(OPTION_FILE);
	}

	public String getSource() {
		return commandLine.getArgList().get(0);
	}

	public String getDestination() {
		return commandLine.getArgList().get(1);
	}
}
