/*
 * Session phases sent to clients; the pose mixin treats OFFERING and PULLING as active.
 */
package org.norvatec.network;

public enum PullSessionState {
    OFFERING,
    PULLING,
    COMPLETE,
    CANCELLED
}
