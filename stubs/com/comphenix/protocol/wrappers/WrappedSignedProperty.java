// Stand-in for ProtocolLib's WrappedSignedProperty: a signed profile property (stubs/, see README).
package com.comphenix.protocol.wrappers;

public class WrappedSignedProperty {

	private final String name;
	private final String value;
	private final String signature;

	public WrappedSignedProperty(String name, String value, String signature) {
		this.name = name;
		this.value = value;
		this.signature = signature;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getSignature() {
		return signature;
	}
}
