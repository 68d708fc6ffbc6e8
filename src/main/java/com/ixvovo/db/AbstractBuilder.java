package com.ixvovo.db;

/**
 * Abstract class for building objects from Database queries
 */
public abstract class AbstractBuilder implements Builder
{
}
