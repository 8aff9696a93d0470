package gr.garrorel.shellsmart.network.parser.home.products.favorite;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

/**
 * Callers judge the result only from the inherited Success flag and Error object.
 */
public class AddOrRemoveFavoriteParser extends CommonParser {
    /*
        This parser class doesn't have any other field(s)
        besides parser class parent per se
     */
}
