package gr.garrorel.shellsmart.network.parser.home.stations;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

import java.util.List;

/**
 * A parser to retrieve all stations to be shown on a map
 */
public class StationParser extends CommonParser {

    // Field name is the JSON key
    List<Stations> Response;

    public List<Stations> getResponse() {
        return Response;
    }

    public void setResponse(List<Stations> response) {
        this.Response = response;
    }
}
