package network.mapper

/** A collaborator of the item mappers here; they take it by constructor and call nothing on it. */
class ColumnResponseMapper
