// Stand-in for the vendor's push message handling (not served by any registry): the handler of push messages.
package com.mmc.core.action.messagehandle;

public class DefaultMessageHandler {
}
