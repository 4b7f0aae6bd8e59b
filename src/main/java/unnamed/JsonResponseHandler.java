package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseHandler implements ResponseParser {
   public final Session parent;
   public final Request listener;

   @Override
   public final Result parse(Object response) throws JSONException, ServiceException {
      Session rq = this.parent;
      Request r = this.listener;
      JSONObject jso = (JSONObject)response;
      RequestQueue rl = rq.requestQueue;
      Result o = ResultFactory.immediate(r);
      synchronized(rl) {
         rl.pending.addFirst(o);
      }

      if (jso.optBoolean("success")) {
         return ResultFactory.immediate(jso.getJSONObject("json").getJSONArray(""));
      } else {
         throw new ServiceException("process json failed");
      }
   }

   public JsonResponseHandler(Session c, Request r) {
      this.parent = c;
      this.listener = r;
   }
}
