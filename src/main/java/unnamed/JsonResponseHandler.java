package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseHandler implements ResponseParser {
   public final Session session;
   public final Request request;

   @Override
   public final Result parse(Object response) throws JSONException, ServiceException {
      JSONObject json = (JSONObject)response;
      RequestQueue queue = session.requestQueue;
      Result queued = ResultFactory.immediate(request);
      synchronized(queue) {
         queue.pending.addFirst(queued);
      }

      if (json.optBoolean("success")) {
         return ResultFactory.immediate(json.getJSONObject("json").getJSONArray(""));
      } else {
         throw new ServiceException("process json failed");
      }
   }

   public JsonResponseHandler(Session session, Request request) {
      this.session = session;
      this.request = request;
   }
}
