/*
 * Each setGameRoleInfo call replaces the single static role; the field stays null until the first
 * call.
 */
package com.quicksdk.apiadapter.ucsdk;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the role that the game last reported.
 */
public class CheckGameRoleInfo {
	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}
}
