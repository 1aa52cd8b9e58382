// Stand-in for the vendor's push message handling (not served by any registry): the handler in use.
package com.mmc.core.action.messagehandle;

public class MessageHandlers {
    public static DefaultMessageHandler handler;
}
