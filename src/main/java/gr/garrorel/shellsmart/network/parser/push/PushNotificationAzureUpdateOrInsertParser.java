/*
 * Declares nothing beyond CommonParser, whose members alone receive this reply's JSON.
 */
package gr.garrorel.shellsmart.network.parser.push;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class PushNotificationAzureUpdateOrInsertParser extends CommonParser {

}
