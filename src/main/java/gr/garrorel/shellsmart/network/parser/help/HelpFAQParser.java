/*
 * Reply parser for the help endpoint; its payload is a list of FAQ entries under the JSON key
 * "Response".
 */
package gr.garrorel.shellsmart.network.parser.help;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

import java.util.List;

public class HelpFAQParser extends CommonParser {

    List<HelpFAQ> Response;

    public List<HelpFAQ> getHelpFAQ() {
        return Response;
    }

    public void setHelpFAQ(List<HelpFAQ> response) {
        this.Response = response;
    }
}
