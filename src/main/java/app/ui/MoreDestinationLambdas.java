/*
 * At class initialization, wraps the shared DestinationContent instances for indexes 3 to 5 in
 * ComposableLambdaImpl objects, each with its own fixed integer and false.
 */
package app.ui;

import lambdas.ComposableLambdaImpl;

public abstract class MoreDestinationLambdas {
    public static final ComposableLambdaImpl fourthLambda;
    public static final ComposableLambdaImpl fifthLambda;
    public static final ComposableLambdaImpl sixthLambda;

    static {
        DestinationContent destinationContent = DestinationContent.fourthDestination;
        // Wraps index 3, which draws only the search screen.
        fourthLambda = new ComposableLambdaImpl(destinationContent, -867962100, false);
        DestinationContent destinationContent2 = DestinationContent.fifthDestination;
        fifthLambda = new ComposableLambdaImpl(destinationContent2, 766281475, false);
        DestinationContent destinationContent3 = DestinationContent.sixthDestination;
        // Wraps index 5, which is the default branch of DestinationContent.
        sixthLambda = new ComposableLambdaImpl(destinationContent3, 198309252, false);
    }
}
