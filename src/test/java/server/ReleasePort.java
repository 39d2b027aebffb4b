package server;

import com.sun.net.httpserver.HttpServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Stops the server stand-in after each test class, so that test runs in other worktrees can have its port. */
public class ReleasePort extends RunListener {
    @Override
    public void testSuiteFinished(Description description) {
        Object running = System.getProperties().remove("server.ApiServer.running");
        if (running instanceof HttpServer) ((HttpServer) running).stop(0);
    }
}
