/*
 * At class initialization, wraps each of the first three shared DestinationContent instances in a
 * ComposableLambdaImpl, each with its own fixed integer and false as the last argument.
 */
package app.ui;

import lambdas.ComposableLambdaImpl;

public abstract class DestinationLambdas {
    public static final ComposableLambdaImpl firstLambda;
    public static final ComposableLambdaImpl secondLambda;
    public static final ComposableLambdaImpl thirdLambda;

    static {
        DestinationContent destinationContent = DestinationContent.firstDestination;
        // Wraps index 0, which draws ClickableRoute followed by the meals route.
        firstLambda = new ComposableLambdaImpl(destinationContent, -243336457, false);
        DestinationContent destinationContent2 = DestinationContent.secondDestination;
        secondLambda = new ComposableLambdaImpl(destinationContent2, -89132064, false);
        DestinationContent destinationContent3 = DestinationContent.thirdDestination;
        // Wraps index 2, which draws ClickableRoute followed by RouteScreen.
        thirdLambda = new ComposableLambdaImpl(destinationContent3, 1205286783, false);
    }
}
