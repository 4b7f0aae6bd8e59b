/* Stand-in for a gms-tasks success continuation (shrunk name): turns a finished response into the next Result. */
package unnamed;

import org.json.JSONException;

public interface ResponseParser {
    Result parse(Object response) throws JSONException, ServiceException;
}
