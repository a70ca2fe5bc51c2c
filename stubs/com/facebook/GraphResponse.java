// Stand-in for the Facebook SDK's GraphResponse: handed to a Graph request's callback beside its JSON answer.
package com.facebook;

public class GraphResponse {
}
