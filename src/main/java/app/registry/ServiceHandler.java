package app.registry;

import uz.ApiMarker;

/**
 * Service interface implemented by the providers the registry looks up.
 */

@ApiMarker
public interface ServiceHandler {

     /**
      * The registry keeps only one implementation, the last one its loader returns.
      */
     void handle(String event);

}
