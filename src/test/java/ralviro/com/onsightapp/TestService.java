package ralviro.com.onsightapp;

import service.ServiceStandIn;

/** Starts the web service's stand-in on a free port and points the app's plain HTTP at it. */
public final class TestService {
    private TestService() {
    }

    public static ServiceStandIn start() throws Exception {
        ServiceStandIn service = new ServiceStandIn(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.getPort()));
        return service;
    }
}
