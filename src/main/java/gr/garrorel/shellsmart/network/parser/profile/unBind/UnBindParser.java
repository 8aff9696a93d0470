/*
 * Adds nothing to CommonParser, so this reply is parsed only into that base's members.
 */
package gr.garrorel.shellsmart.network.parser.profile.unBind;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class UnBindParser extends CommonParser {

}
