// Stand-in for the GeTui push SDK's GTCmdMessage: a command receipt (the stand-in sends none).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
