package com.jalrinor.basic.network.legacy;

/**
 * A name and its value, posted as name=value by AbstractMySqlConnector.
 */
public interface NameValuePair {

	String getName();

	String getValue();
}
