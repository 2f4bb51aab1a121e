/*
 * Prints the package's manifest details when the first argument is -version, -ver or -v; any other
 * argument, or none, does nothing.
 */
package com.dorrotor.cBank.payment;

public class Main {

	private static String PACKAGE_NAME = "com.dorrotor.cBank.payment";

	public static void main(String[] args) {
		
		if(args.length > 0 &&
		   (args[0].equals("-version") || args[0].equals("-ver") || args[0].equals("-v"))
		  ) 
		{
		// Main itself belongs to this package, so the lookup finds it; any of the six title,
		// version and vendor values the jar manifest lacks prints as null.
		Package pack = Package.getPackage(PACKAGE_NAME);
			System.out.println( "Name: " + pack.getName() );

			System.out.println( "SpecificationTitle: " + pack.getSpecificationTitle() );
			System.out.println( "SpecificationVersion: " + pack.getSpecificationVersion() );
			System.out.println( "SpecificationVendor: " + pack.getSpecificationVendor() );

			System.out.println( "ImplementationTitle: " + pack.getImplementationTitle() );
			System.out.println( "ImplementationVersion: " + pack.getImplementationVersion() );
			System.out.println( "ImplementationVendor: " + pack.getImplementationVendor() );

		}
	}
}
