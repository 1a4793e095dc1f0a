package com.renlalio.common.model.security;

/**
 * The access log record of a login session. The session holds it until logout clears it.
 */
public class AdcAccessLogRec
{
}
