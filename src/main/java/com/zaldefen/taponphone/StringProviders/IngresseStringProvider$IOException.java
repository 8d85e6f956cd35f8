/*
 * Declares an unchecked exception type with no fields or added behaviour.
 */
package com.zaldefen.taponphone.StringProviders;

public class IngresseStringProvider$IOException extends RuntimeException
{

}
