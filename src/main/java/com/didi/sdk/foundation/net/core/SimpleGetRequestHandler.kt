/*
 * A subclass of GetRequestHandler that adds no members of its own.
 */
package com.didi.sdk.foundation.net.core

class SimpleGetRequestHandler : GetRequestHandler()
