// Shrunk name of the network library's Retrofit (the TTNet Retrofit fork, which no registry serves),
// as converter factories receive it. The working stand-in is com.sdk.rest.Retrofit, which extends it.
package k.i.u0;

public abstract class r_2 {
}
