/* Stand-in for the host framework that loads this plug-in. */
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
