/* Stand-in for the ads SDK's RewardItem. */
package o2;

/**
 * Carries no amount or type, unlike the SDK's reward item.
 */
public class a_2 {
}
